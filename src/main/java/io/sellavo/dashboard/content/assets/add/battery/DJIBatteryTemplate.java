/*
 * Holds a battery specification: capacity, cell count, model name and weight. Manufacturer,
 * connector and chemistry are fixed values. getBatteryDetails maps an aircraft type name to a
 * preset specification. It ignores the receiver's own fields and returns a new instance, so any
 * instance can serve as the lookup, for example one made with the no-argument constructor.
 */
package io.sellavo.dashboard.content.assets.add.battery;

public class DJIBatteryTemplate {
  int capacity;
  int numberOfCells;
  String model;
  int weight;

  /**
   * Every instance gets these three values, and no setter changes them.
   */
  String manufacturer = "DJI";
  String connector = "DJI SmartBattery";
  String chemistry = "Lipo";

  public DJIBatteryTemplate(){

  }

  public DJIBatteryTemplate(int capacity, int numberOfCells, String model, int weight) {
    this.capacity = capacity;
    this.model = model;
    this.numberOfCells = numberOfCells;
    this.weight = weight;
  }

  public int getCapacity() {
    return capacity;
  }

  public void setCapacity(int capacity) {
    this.capacity = capacity;
  }

  public int getNumberOfCells() {
    return numberOfCells;
  }

  public void setNumberOfCells(int numberOfCells) {
    this.numberOfCells = numberOfCells;
  }

  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public int getWeight() {
    return weight;
  }

  public void setWeight(int weight) {
    this.weight = weight;
  }

  /**
   * Matching ignores case but is otherwise exact, spaces included. "MAVIC PRO" matches, but
   * "MavicPro" does not. A null craftType throws at the first comparison.
   */
  public DJIBatteryTemplate getBatteryDetails(String craftType) {
    if (craftType.equalsIgnoreCase("Mavic 2 Pro") || craftType.equalsIgnoreCase("Mavic 2 Zoom")) {
      return new DJIBatteryTemplate(3850, 4, "Mavic 2 Battery", 297);
    } else if (craftType.equalsIgnoreCase("Mavic Pro")) {
      return new DJIBatteryTemplate(3830, 3, "Mavic Pro Battery", 240);
    } else if (craftType.equalsIgnoreCase("inspire 1") ||
            craftType.equalsIgnoreCase("inspire 1 Pro") ||
            craftType.equalsIgnoreCase("inspire 1 Raw")) {
      return new DJIBatteryTemplate(4500, 6, "TB47", 570);
    } else if (craftType.equalsIgnoreCase("inspire 2")) {
      return new DJIBatteryTemplate(4280, 6, "TB50", 515);
    } else if (craftType.equalsIgnoreCase("phantom 4")) {
      return new DJIBatteryTemplate(5350, 4, "Phantom 4 Battery", 462);
    } else if (craftType.equalsIgnoreCase("phantom 4 Pro") || craftType.equalsIgnoreCase("phantom 4 Advanced")) {
      // Shares its preset with "inspire 2": both return capacity 4280, 6 cells, model "TB50" and
      // weight 515.
      return new DJIBatteryTemplate(4280, 6, "TB50", 515);
    } else if (craftType.equalsIgnoreCase("phantom3Standard") ||
            craftType.equalsIgnoreCase("phantom3Pro") ||
            craftType.equalsIgnoreCase("phantom3Advanced") ||
            craftType.equalsIgnoreCase("phantom34K")) {
      return new DJIBatteryTemplate(4480, 4, "Phantom 3 Battery", 365);
    } else if (craftType.equalsIgnoreCase("matrice 100")) {
      return new DJIBatteryTemplate(4500, 6, "TB47D", 600);
    } else if (craftType.equalsIgnoreCase("matrice 600")) {
      return new DJIBatteryTemplate(4500, 6, "TB47S", 595);
    } else if (craftType.equalsIgnoreCase("matrice 600Pro")) {
      return new DJIBatteryTemplate(4500, 6, "TB47S", 595);
    } else if (craftType.equalsIgnoreCase("argasMG1") || craftType.equalsIgnoreCase("argasMG1S")) {
      return new DJIBatteryTemplate(12000, 6, "DJI AGRAS MG-1 BATTERY",0);
    }  else if (craftType.equalsIgnoreCase("spark")) {
      return new DJIBatteryTemplate(1480, 3, "Spark Battery",95);
    }  else if (craftType.equalsIgnoreCase("Mavic Air")) {
      return new DJIBatteryTemplate(2375, 3, "Mavic Air Battery",140);
    }
    // Any name not listed above gives null, so callers must check for it.
    return null;
  }
}
