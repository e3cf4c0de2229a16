/*
 * Builds the fixed catalogue that the add-drone screens list, as headers that each hold
 * manufacturers, and most manufacturers hold hard-coded ModelItem lists. build creates two
 * headers: a manual entry with a single "Custom Drone" item whose model list is null, and a
 * popular-makes header with six manufacturers whose models come from the create…Models methods.
 * Every call returns freshly built objects, so callers can set selection flags without affecting
 * later calls; unSelectedOthers depends on this to get a list with only one chosen manufacturer
 * marked.
 */
package io.sellavo.dashboard.content.assets.add.drone.util;

import io.sellavo.dashboard.content.assets.add.drone.components.manufacturer.ManufacturerHeader;
import io.sellavo.dashboard.content.assets.add.drone.components.manufacturer.ManufacturerItem;
import io.sellavo.dashboard.content.assets.add.drone.components.manufacturer.ModelItem;

import java.util.ArrayList;
import java.util.List;

public class ManufacturerItemsBuilder {

    /**
     * Header order is fixed: the manual entry is at index 0 and the popular makes at index 1.
     * Screens that index the result rely on that order.
     */
    public static List<ManufacturerHeader> build() {
        List<ManufacturerItem> list1 = new ArrayList<>();
        // The null model list marks this item as having no preset models; code that reads the
        // child models must handle null for it.
        list1.add(new ManufacturerItem("Custom Drone", null));

        List<ManufacturerItem> list2 = new ArrayList<>();
        list2.add(new ManufacturerItem("DJI", createDjiModels()));
        list2.add(new ManufacturerItem("Yuneec", createYuneecModels()));
        list2.add(new ManufacturerItem("Parrot", createParrotModels()));
        list2.add(new ManufacturerItem("EHANG", createEhangModels()));
        list2.add(new ManufacturerItem("Autel", createAutelModels()));
        list2.add(new ManufacturerItem("senseFly", createSenseFlyModels()));

        ManufacturerHeader manufacturerHeader1 = new ManufacturerHeader("Manual Entry", list1);
        ManufacturerHeader manufacturerHeader2 = new ManufacturerHeader("Select Popular Makes", list2);

        List<ManufacturerHeader> popularMakes = new ArrayList<>();
        popularMakes.add(manufacturerHeader1);
        popularMakes.add(manufacturerHeader2);

        return popularMakes;
    }

    /**
     * Each ModelItem takes a display name, an integer value and a propeller description, in list
     * order as shown on screen.
     */
    public static List<ModelItem> createDjiModels() {
        List<ModelItem> models = new ArrayList<>();
        models.add(new ModelItem("Mavic 2 Pro", 907, "4 (Quad) 2-Blade Props"));
        models.add(new ModelItem("Mavic 2 Zoom", 905, "4 (Quad) 2-Blade Props"));
        models.add(new ModelItem("Spark", 300, "4 (Quad) 2-Blade Props"));
        models.add(new ModelItem("Mavic Air", 430, "4 (Quad) 2-Blade Props"));
        models.add(new ModelItem("Mavic Pro", 743, "4 (Quad) 2-Blade Props"));
        models.add(new ModelItem("Inspire 1", 2935, "4 (Quad) 2-Blade Props"));
        models.add(new ModelItem("Inspire 2", 3290, "4 (Quad) 2-Blade Props"));
        models.add(new ModelItem("Phantom 4 (Professional)", 1388, "4 (Quad) 2-Blade Props"));
        models.add(new ModelItem("Phantom 4", 1380, "4 (Quad) 2-Blade Props"));
        models.add(new ModelItem("Phantom 3 (Professional)", 1280, "4 (Quad) 2-Blade Props"));
        models.add(new ModelItem("Phantom 3 (Standard)", 1216, "4 (Quad) 2-Blade Props"));
        models.add(new ModelItem("Phantom 3 (Advanced)385", 1280, "4 (Quad) 2-Blade Props"));
        models.add(new ModelItem("Phantom 3 (4k)", 1280, "4 (Quad) 2-Blade Props"));

        return models;
    }

    public static List<ModelItem> createYuneecModels() {
        List<ModelItem> models = new ArrayList<>();
        models.add(new ModelItem("Breeze", 385, "2-Blade Props"));
        models.add(new ModelItem("Typhoon H", 1950, "6 (Hex) 2-Blade Props"));
        models.add(new ModelItem("Typhoon 4k", 1700, "4 (Quad) 2-Blade Props"));
        models.add(new ModelItem("Tornado H920", 4990, "6 (Hex) 2-Blade Props"));

        return models;
    }

    public static List<ModelItem> createParrotModels() {
        List<ModelItem> models = new ArrayList<>();
        models.add(new ModelItem("Disco", 750, "\u201cSingle Prop (fixed)"));
        models.add(new ModelItem("Bebop 2", 500, "3-Blade, 6-Inch"));
        models.add(new ModelItem("Bebop", 400, "3-Blade, 6-Inch"));
        models.add(new ModelItem("AR Drone 2.0", 420, "2-Blade Props"));

        return models;
    }

    public static List<ModelItem> createEhangModels() {
        List<ModelItem> models = new ArrayList<>();
        models.add(new ModelItem("GHOSTDRONE 2.0", 1150, "8.5-inch 2 bladed self-tightening propellers"));
        models.add(new ModelItem("Falcon (B Series)", 9600, "4 quad"));
        models.add(new ModelItem("184", 200000, "8 1500cm props"));

        return models;
    }

    public static List<ModelItem> createAutelModels() {
        List<ModelItem> models = new ArrayList<>();
        models.add(new ModelItem("X-Start Premium", 1600, "9.4 x 5.5"));
        models.add(new ModelItem("X-Star", 1600, "9.4 x 5.5"));

        return models;
    }

    public static List<ModelItem> createSenseFlyModels() {
        List<ModelItem> models = new ArrayList<>();
        models.add(new ModelItem("eBee", 690, "Electric pusher propeller, 160 W brushless DC motor"));
        models.add(new ModelItem("eBee Plus", 1100, "Low noise, brushless electric"));
        models.add(new ModelItem("eBee RTK", 730, "Electric pusher propeller, 160 W brushless DC motor"));
        models.add(new ModelItem("eBee SQ", 1100, "Low noise, brushless electric"));
        models.add(new ModelItem("albris", 1800, "4 (quad)"));

        return models;
    }

    /**
     * Rebuilds the whole catalogue with build(), so no selection from earlier lists carries over,
     * then sets isSelected on the item in each header whose type equals the given item's type. The
     * given item's type must be non-null, because equals is called on it. For example, an item
     * with type "DJI" leaves "Custom Drone" untouched and marks the DJI entry under "Select
     * Popular Makes".
     */
    public static List<ManufacturerHeader> unSelectedOthers(ManufacturerItem manufacturerItem) {
        List<ManufacturerHeader> manufacturerHeaderList = build();

        for (int i = 0; i < manufacturerHeaderList.size(); i++) {
            List<ManufacturerItem> manufacturerItemList = manufacturerHeaderList.get(i).getChildItemList();
            for (int j = 0; j < manufacturerItemList.size(); j++) {
                ManufacturerItem child = manufacturerItemList.get(j);

                // The break exits only the inner loop, so at most one item per header is marked,
                // but every header is still searched.
                if (manufacturerItem.type.equals(child.type)) {
                    child.isSelected = true;
                    break;
                }
            }
        }

        return manufacturerHeaderList;
    }

}
