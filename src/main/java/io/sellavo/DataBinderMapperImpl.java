/*
 * Finds the data binding class for each of the 34 layouts listed here, and answers the reverse and
 * name lookups the binding framework asks of a mapper. getDataBinder turns a layout resource id
 * into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against
 * the one string that layout expects, and builds the matching binding class. getLayoutId goes the
 * other way, from a tag string back to a layout resource id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric bindable-property id into its name through InnerBrLookup.
 * All tables are static and filled once in static initializers, after which they are only read.
 * collectDependencies hands back one further mapper from the base adapters library so the caller
 * can consult it too.
 */
package io.sellavo;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import io.sellavo.databinding.ActivityAirspaceBindingImpl;
import io.sellavo.databinding.ActivityLiveStreamListBindingImpl;
import io.sellavo.databinding.ActivityLiveStreamViewBindingImpl;
import io.sellavo.databinding.ActivityPhoneVerificationBindingImpl;
import io.sellavo.databinding.AdvisoriesListErrorBindingImpl;
import io.sellavo.databinding.AirspaceTabAdvisoriesBindingImpl;
import io.sellavo.databinding.AirspaceTabWeatherBindingImpl;
import io.sellavo.databinding.BottomSheetAirspaceBindingImpl;
import io.sellavo.databinding.FragmentLoginBindingImpl;
import io.sellavo.databinding.FragmentMapBindingImpl;
import io.sellavo.databinding.FragmentMapLayersBottomSheetBindingImpl;
import io.sellavo.databinding.FragmentMapSettingsDialogBindingImpl;
import io.sellavo.databinding.FragmentMarkerModeBindingImpl;
import io.sellavo.databinding.FragmentNewProfileBindingImpl;
import io.sellavo.databinding.FragmentProfileContentBindingImpl;
import io.sellavo.databinding.FragmentProfileOperatorBindingImpl;
import io.sellavo.databinding.FragmentProfileSupportBindingImpl;
import io.sellavo.databinding.FragmentRegisterBindingImpl;
import io.sellavo.databinding.FragmentSearchModeBindingImpl;
import io.sellavo.databinding.FragmentWelcomeQAndABindingImpl;
import io.sellavo.databinding.ItemAdvisoryBindingImpl;
import io.sellavo.databinding.ItemAdvisoryDetailBindingImpl;
import io.sellavo.databinding.ItemGroupProfileBindingImpl;
import io.sellavo.databinding.ItemLiveStreamBindingImpl;
import io.sellavo.databinding.ItemMapSettingsHeaderBindingImpl;
import io.sellavo.databinding.ItemMapSettingsSourceBindingImpl;
import io.sellavo.databinding.ItemMapSettingsStyleBindingImpl;
import io.sellavo.databinding.ItemProfileBindingImpl;
import io.sellavo.databinding.ItemTilesetLayerBindingImpl;
import io.sellavo.databinding.LiveStreamParticipantViewBindingImpl;
import io.sellavo.databinding.PopupwindowOutOfViewBindingImpl;
import io.sellavo.databinding.PopupwindowOutOfViewDynamicBindingImpl;
import io.sellavo.databinding.WeatherListErrorBindingImpl;
import io.sellavo.databinding.WeatherWidgetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances keep no state of their own, because every table is static, so any number of instances
 * share the same lookups and behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold and getDataBinder treats only results above 0 as known layouts; a constant of 0 would
   * make its layout look unknown.
   */
  private static final int LAYOUT_ACTIVITYAIRSPACE = 1;

  private static final int LAYOUT_ACTIVITYLIVESTREAMLIST = 2;

  private static final int LAYOUT_ACTIVITYLIVESTREAMVIEW = 3;

  private static final int LAYOUT_ACTIVITYPHONEVERIFICATION = 4;

  private static final int LAYOUT_ADVISORIESLISTERROR = 5;

  private static final int LAYOUT_AIRSPACETABADVISORIES = 6;

  private static final int LAYOUT_AIRSPACETABWEATHER = 7;

  private static final int LAYOUT_BOTTOMSHEETAIRSPACE = 8;

  private static final int LAYOUT_FRAGMENTLOGIN = 9;

  /**
   * Example: R.layout.fragment_map is stored against 10 in INTERNAL_LAYOUT_ID_LOOKUP, which sends
   * getDataBinder into the LAYOUT_FRAGMENTMAP case.
   */
  private static final int LAYOUT_FRAGMENTMAP = 10;

  private static final int LAYOUT_FRAGMENTMAPLAYERSBOTTOMSHEET = 11;

  private static final int LAYOUT_FRAGMENTMAPSETTINGSDIALOG = 12;

  private static final int LAYOUT_FRAGMENTMARKERMODE = 13;

  private static final int LAYOUT_FRAGMENTNEWPROFILE = 14;

  private static final int LAYOUT_FRAGMENTPROFILECONTENT = 15;

  private static final int LAYOUT_FRAGMENTPROFILEOPERATOR = 16;

  private static final int LAYOUT_FRAGMENTPROFILESUPPORT = 17;

  private static final int LAYOUT_FRAGMENTREGISTER = 18;

  private static final int LAYOUT_FRAGMENTSEARCHMODE = 19;

  /**
   * The constant name drops the underscores of fragment_welcome_q_and_a, but only its numeric
   * value matters, as the key of one switch case.
   */
  private static final int LAYOUT_FRAGMENTWELCOMEQANDA = 20;

  private static final int LAYOUT_ITEMADVISORY = 21;

  private static final int LAYOUT_ITEMADVISORYDETAIL = 22;

  private static final int LAYOUT_ITEMGROUPPROFILE = 23;

  private static final int LAYOUT_ITEMLIVESTREAM = 24;

  private static final int LAYOUT_ITEMMAPSETTINGSHEADER = 25;

  private static final int LAYOUT_ITEMMAPSETTINGSSOURCE = 26;

  private static final int LAYOUT_ITEMMAPSETTINGSSTYLE = 27;

  private static final int LAYOUT_ITEMPROFILE = 28;

  private static final int LAYOUT_ITEMTILESETLAYER = 29;

  private static final int LAYOUT_LIVESTREAMPARTICIPANTVIEW = 30;

  private static final int LAYOUT_POPUPWINDOWOUTOFVIEW = 31;

  private static final int LAYOUT_POPUPWINDOWOUTOFVIEWDYNAMIC = 32;

  private static final int LAYOUT_WEATHERLISTERROR = 33;

  /**
   * Highest index, 34, equals the number of layouts and the initial capacity of both layout
   * tables; adding a layout means a new constant, a put below, a switch case and a tag entry in
   * InnerLayoutIdLookup, all kept in step.
   */
  private static final int LAYOUT_WEATHERWIDGET = 34;

  /**
   * Keyed by R.layout resource id and valued by the local indexes above, so the switch in
   * getDataBinder can branch on the constant cases declared in this class.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Filled once when the class initializes; each put pairs one layout with its own constant and
    // no two layouts share an index, so every entry reaches exactly one switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_airspace, LAYOUT_ACTIVITYAIRSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_stream_list, LAYOUT_ACTIVITYLIVESTREAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_stream_view, LAYOUT_ACTIVITYLIVESTREAMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_verification, LAYOUT_ACTIVITYPHONEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advisories_list_error, LAYOUT_ADVISORIESLISTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.airspace_tab_advisories, LAYOUT_AIRSPACETABADVISORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.airspace_tab_weather, LAYOUT_AIRSPACETABWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_airspace, LAYOUT_BOTTOMSHEETAIRSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_layers_bottom_sheet, LAYOUT_FRAGMENTMAPLAYERSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_settings_dialog, LAYOUT_FRAGMENTMAPSETTINGSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marker_mode, LAYOUT_FRAGMENTMARKERMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_profile, LAYOUT_FRAGMENTNEWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_content, LAYOUT_FRAGMENTPROFILECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_operator, LAYOUT_FRAGMENTPROFILEOPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_support, LAYOUT_FRAGMENTPROFILESUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_mode, LAYOUT_FRAGMENTSEARCHMODE);
    // Key is the layout resource id, value 20; the tag checked for this index is
    // layout/fragment_welcome_q_and_a_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_q_and_a, LAYOUT_FRAGMENTWELCOMEQANDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advisory, LAYOUT_ITEMADVISORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advisory_detail, LAYOUT_ITEMADVISORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_profile, LAYOUT_ITEMGROUPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_stream, LAYOUT_ITEMLIVESTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_settings_header, LAYOUT_ITEMMAPSETTINGSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_settings_source, LAYOUT_ITEMMAPSETTINGSSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_settings_style, LAYOUT_ITEMMAPSETTINGSSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tileset_layer, LAYOUT_ITEMTILESETLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_stream_participant_view, LAYOUT_LIVESTREAMPARTICIPANTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_out_of_view, LAYOUT_POPUPWINDOWOUTOFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_out_of_view_dynamic, LAYOUT_POPUPWINDOWOUTOFVIEWDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_list_error, LAYOUT_WEATHERLISTERROR);
    // Last of 34 entries; this list, the switch cases and InnerLayoutIdLookup must name the same
    // layouts for a tag found by getLayoutId to lead to a binding in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_widget, LAYOUT_WEATHERWIDGET);
  }

  /**
   * Returns a new binding for a single-root layout listed here, null when the layout id is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, and throws when the root view has no tag or a tag that does not
   * match that layout.
   */
  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id not in the table comes back as 0, which skips the whole block and falls through to the
    // null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be listed here, so views of other layouts
      // are never asked for a tag by this method.
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag no case can be matched, so the call fails outright instead of returning
        // null as it does for an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one literal of the form layout/<name>_0; equals on the
      // literal gives false for a tag that is not a String, so such a tag also ends in the case's
      // IllegalArgumentException, with the tag's text appended.
      switch(localizedLayoutId) {
        // Worked case: R.layout.activity_airspace gives index 1; a view tagged
        // layout/activity_airspace_0 yields an ActivityAirspaceBindingImpl built from the given
        // component and view, while a view tagged layout/fragment_map_0 throws here even though
        // that tag is valid for case 10.
        case  LAYOUT_ACTIVITYAIRSPACE: {
          if ("layout/activity_airspace_0".equals(tag)) {
            return new ActivityAirspaceBindingImpl(bindingComponent, view);
          }
          // The message names the expected layout and echoes the tag received, which shows which
          // layout the view was really tagged for.
          throw new IllegalArgumentException("The tag for activity_airspace is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVESTREAMLIST: {
          if ("layout/activity_live_stream_list_0".equals(tag)) {
            return new ActivityLiveStreamListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_stream_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVESTREAMVIEW: {
          if ("layout/activity_live_stream_view_0".equals(tag)) {
            return new ActivityLiveStreamViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_stream_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEVERIFICATION: {
          if ("layout/activity_phone_verification_0".equals(tag)) {
            return new ActivityPhoneVerificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ADVISORIESLISTERROR: {
          if ("layout/advisories_list_error_0".equals(tag)) {
            return new AdvisoriesListErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for advisories_list_error is invalid. Received: " + tag);
        }
        case  LAYOUT_AIRSPACETABADVISORIES: {
          if ("layout/airspace_tab_advisories_0".equals(tag)) {
            return new AirspaceTabAdvisoriesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for airspace_tab_advisories is invalid. Received: " + tag);
        }
        case  LAYOUT_AIRSPACETABWEATHER: {
          if ("layout/airspace_tab_weather_0".equals(tag)) {
            return new AirspaceTabWeatherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for airspace_tab_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETAIRSPACE: {
          if ("layout/bottom_sheet_airspace_0".equals(tag)) {
            return new BottomSheetAirspaceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_airspace is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // Reached for index 10; the tag must be exactly layout/fragment_map_0, so a longer name
        // such as layout/fragment_map_layers_bottom_sheet_0 is refused here and only accepted by
        // case 11.
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPLAYERSBOTTOMSHEET: {
          if ("layout/fragment_map_layers_bottom_sheet_0".equals(tag)) {
            return new FragmentMapLayersBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_layers_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPSETTINGSDIALOG: {
          if ("layout/fragment_map_settings_dialog_0".equals(tag)) {
            return new FragmentMapSettingsDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_settings_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKERMODE: {
          if ("layout/fragment_marker_mode_0".equals(tag)) {
            return new FragmentMarkerModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marker_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPROFILE: {
          if ("layout/fragment_new_profile_0".equals(tag)) {
            return new FragmentNewProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILECONTENT: {
          if ("layout/fragment_profile_content_0".equals(tag)) {
            return new FragmentProfileContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEOPERATOR: {
          if ("layout/fragment_profile_operator_0".equals(tag)) {
            return new FragmentProfileOperatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_operator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILESUPPORT: {
          if ("layout/fragment_profile_support_0".equals(tag)) {
            return new FragmentProfileSupportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHMODE: {
          if ("layout/fragment_search_mode_0".equals(tag)) {
            return new FragmentSearchModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_mode is invalid. Received: " + tag);
        }
        // The class name spells QAndA while the layout and tag keep q_and_a; the literal must
        // match the tag form stored in InnerLayoutIdLookup, not the class name.
        case  LAYOUT_FRAGMENTWELCOMEQANDA: {
          if ("layout/fragment_welcome_q_and_a_0".equals(tag)) {
            return new FragmentWelcomeQAndABindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_q_and_a is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADVISORY: {
          if ("layout/item_advisory_0".equals(tag)) {
            return new ItemAdvisoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_advisory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADVISORYDETAIL: {
          if ("layout/item_advisory_detail_0".equals(tag)) {
            return new ItemAdvisoryDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_advisory_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPPROFILE: {
          if ("layout/item_group_profile_0".equals(tag)) {
            return new ItemGroupProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_group_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVESTREAM: {
          if ("layout/item_live_stream_0".equals(tag)) {
            return new ItemLiveStreamBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPSETTINGSHEADER: {
          if ("layout/item_map_settings_header_0".equals(tag)) {
            return new ItemMapSettingsHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_map_settings_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPSETTINGSSOURCE: {
          if ("layout/item_map_settings_source_0".equals(tag)) {
            return new ItemMapSettingsSourceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_map_settings_source is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPSETTINGSSTYLE: {
          if ("layout/item_map_settings_style_0".equals(tag)) {
            return new ItemMapSettingsStyleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_map_settings_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILE: {
          if ("layout/item_profile_0".equals(tag)) {
            return new ItemProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
        }
        // Index 29; the view passed in becomes the root of the returned
        // ItemTilesetLayerBindingImpl, so a caller must pass the view inflated from
        // item_tileset_layer.
        case  LAYOUT_ITEMTILESETLAYER: {
          if ("layout/item_tileset_layer_0".equals(tag)) {
            return new ItemTilesetLayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tileset_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVESTREAMPARTICIPANTVIEW: {
          if ("layout/live_stream_participant_view_0".equals(tag)) {
            return new LiveStreamParticipantViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_stream_participant_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWINDOWOUTOFVIEW: {
          if ("layout/popupwindow_out_of_view_0".equals(tag)) {
            return new PopupwindowOutOfViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupwindow_out_of_view is invalid. Received: " + tag);
        }
        // Distinct from case 31: equals needs the whole string, so
        // layout/popupwindow_out_of_view_0 fails here and each of the two popup layouts accepts
        // only its own tag.
        case  LAYOUT_POPUPWINDOWOUTOFVIEWDYNAMIC: {
          if ("layout/popupwindow_out_of_view_dynamic_0".equals(tag)) {
            return new PopupwindowOutOfViewDynamicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popupwindow_out_of_view_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERLISTERROR: {
          if ("layout/weather_list_error_0".equals(tag)) {
            return new WeatherListErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for weather_list_error is invalid. Received: " + tag);
        }
        // Last case; an index found in the table but missing from the switch would leave the
        // switch and return null, so every constant needs its case.
        case  LAYOUT_WEATHERWIDGET: {
          if ("layout/weather_widget_0".equals(tag)) {
            return new WeatherWidgetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for weather_widget is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, returning null instead of
    // throwing so the caller learns this mapper has no binding for that layout.
    return null;
  }

  /**
   * Multi-root form: a null or empty array returns null at once, and for a listed layout the first
   * view must carry a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is the only element read; its tag decides whether the method throws, and the
      // other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here, so no binding is ever built
    // from a view array by this class.
    return null;
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP's key side: turns a tag such as layout/fragment_map_0
   * into R.layout.fragment_map.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched; 0 also stands for an unknown tag,
    // so the two cases look the same to a caller.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys loads that nested class and runs its static
    // block, so the map is built on the first call rather than when the mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when non-null; a tag such as layout/fragment_map_1 is absent
    // from the map and gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable property id to its name; the result is whatever InnerBrLookup holds for that
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block; id 0 gives _all, 94 gives
    // loginViewModel, and 95 or any negative id gives null, since SparseArray.get returns null for
    // a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list with a new mapper on each call; nothing is cached, so each caller gets its
   * own list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The single dependency comes from the data binding library's base adapters package and is
    // written with its full name because its simple name is the same as this class's.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the property-name table in a nested class so it is built only when convertBrIdToString
   * first needs it.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 96 only sizes the array; the block below stores 95 entries, keys 0 through
     * 94 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(96);

    static {
      // Key 0, _all, is the data binding library's id for all properties at once rather than one
      // named field.
      sKeys.put(0, "_all");
      sKeys.put(1, "previewURL");
      sKeys.put(2, "data");
      sKeys.put(3, "registerButtonState");
      sKeys.put(4, "phoneNumberError");
      sKeys.put(5, "advisoryName");
      sKeys.put(6, "continueEnabled");
      sKeys.put(7, "loginButtonState");
      sKeys.put(8, "continueButtonText");
      sKeys.put(9, "liveStreamViewingViewModel");
      sKeys.put(10, "mapSettingsStyleItemViewModel");
      sKeys.put(11, "password");
      sKeys.put(12, "advisoryDark");
      sKeys.put(13, "hasMultipleAccounts");
      sKeys.put(14, "recentSearches");
      sKeys.put(15, "mapViewModel");
      sKeys.put(16, "searchModeViewModel");
      sKeys.put(17, "mapSettingsHeaderViewModel");
      sKeys.put(18, "profileContentViewModel");
      sKeys.put(19, "state");
      sKeys.put(20, "weatherIconResID");
      sKeys.put(21, "listVisible");
      sKeys.put(22, "advisory");
      sKeys.put(23, "firstNameError");
      sKeys.put(24, "hasClass");
      sKeys.put(25, "confirmPasswordError");
      sKeys.put(26, "airspaceViewModel");
      sKeys.put(27, "firstName");
      sKeys.put(28, "phoneNumber");
      sKeys.put(29, "markerModeViewModel");
      sKeys.put(30, "phoneVerificationViewModel");
      sKeys.put(31, "saveButtonState");
      sKeys.put(32, "notificationsMarketing");
      sKeys.put(33, "profileListItem");
      sKeys.put(34, "name");
      // Names in this table are unique, so a property name used in several layouts resolves to
      // this one id.
      sKeys.put(35, "viewModel");
      sKeys.put(36, "weatherState");
      sKeys.put(37, "mapSettingsViewModel");
      sKeys.put(38, "profileViewModel");
      sKeys.put(39, "items");
      sKeys.put(40, "shouldShowDivider");
      sKeys.put(41, "pilotName");
      sKeys.put(42, "weatherVisible");
      sKeys.put(43, "advisories");
      sKeys.put(44, "lastName");
      sKeys.put(45, "participantViewModel");
      sKeys.put(46, "liveStreamItemViewModel");
      sKeys.put(47, "hasName");
      sKeys.put(48, "widget");
      sKeys.put(49, "accountName");
      sKeys.put(50, "currentLocationString");
      sKeys.put(51, "mapTileSet");
      sKeys.put(52, "description");
      sKeys.put(53, "registerViewModel");
      sKeys.put(54, "title");
      sKeys.put(55, "searchResults");
      sKeys.put(56, "enabled");
      sKeys.put(57, "notificationsMarketingOriginal");
      sKeys.put(58, "muteDrawable");
      sKeys.put(59, "profileOperatorViewModel");
      sKeys.put(60, "searchText");
      // Names are returned exactly as stored, digits included.
      sKeys.put(61, "faa107Number");
      sKeys.put(62, "mapSettingsSourceItemViewModel");
      sKeys.put(63, "faa107Issued");
      sKeys.put(64, "passwordError");
      sKeys.put(65, "temperature");
      sKeys.put(66, "confirmPassword");
      sKeys.put(67, "phoneVerifyButtonVisible");
      sKeys.put(68, "profileListGroupItem");
      sKeys.put(69, "muted");
      sKeys.put(70, "email");
      sKeys.put(71, "coords");
      sKeys.put(72, "participants");
      sKeys.put(73, "phoneNumberTextWatcher");
      sKeys.put(74, "hasVideo");
      sKeys.put(75, "advisoryState");
      sKeys.put(76, "emailError");
      sKeys.put(77, "phoneVerified");
      sKeys.put(78, "hasData");
      sKeys.put(79, "participantInitials");
      sKeys.put(80, "advisoryClass");
      sKeys.put(81, "liveStreamListViewModel");
      sKeys.put(82, "participantRole");
      sKeys.put(83, "welcomeQandAViewModel");
      sKeys.put(84, "pilotInitials");
      sKeys.put(85, "liveStreams");
      sKeys.put(86, "lastNameError");
      sKeys.put(87, "emailVerified");
      sKeys.put(88, "clearButtonVisible");
      sKeys.put(89, "advisoryColor");
      sKeys.put(90, "locationString");
      sKeys.put(91, "advisoryCountString");
      sKeys.put(92, "expandedAdvisory");
      sKeys.put(93, "coordinateString");
      // Last entry; any id above 94 is not named by this table and convertBrIdToString returns
      // null for it.
      sKeys.put(94, "loginViewModel");
    }
  }

  /**
   * Same lazy holder as InnerBrLookup, here for getLayoutId; its 34 keys are the exact tag
   * literals tested in getDataBinder's switch.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Example: layout/activity_airspace_0 maps to R.layout.activity_airspace, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 1, so a tag read from a view leads all the way to
      // ActivityAirspaceBindingImpl.
      sKeys.put("layout/activity_airspace_0", R.layout.activity_airspace);
      sKeys.put("layout/activity_live_stream_list_0", R.layout.activity_live_stream_list);
      sKeys.put("layout/activity_live_stream_view_0", R.layout.activity_live_stream_view);
      sKeys.put("layout/activity_phone_verification_0", R.layout.activity_phone_verification);
      sKeys.put("layout/advisories_list_error_0", R.layout.advisories_list_error);
      sKeys.put("layout/airspace_tab_advisories_0", R.layout.airspace_tab_advisories);
      sKeys.put("layout/airspace_tab_weather_0", R.layout.airspace_tab_weather);
      sKeys.put("layout/bottom_sheet_airspace_0", R.layout.bottom_sheet_airspace);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_map_layers_bottom_sheet_0", R.layout.fragment_map_layers_bottom_sheet);
      sKeys.put("layout/fragment_map_settings_dialog_0", R.layout.fragment_map_settings_dialog);
      sKeys.put("layout/fragment_marker_mode_0", R.layout.fragment_marker_mode);
      sKeys.put("layout/fragment_new_profile_0", R.layout.fragment_new_profile);
      sKeys.put("layout/fragment_profile_content_0", R.layout.fragment_profile_content);
      sKeys.put("layout/fragment_profile_operator_0", R.layout.fragment_profile_operator);
      sKeys.put("layout/fragment_profile_support_0", R.layout.fragment_profile_support);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_search_mode_0", R.layout.fragment_search_mode);
      sKeys.put("layout/fragment_welcome_q_and_a_0", R.layout.fragment_welcome_q_and_a);
      sKeys.put("layout/item_advisory_0", R.layout.item_advisory);
      sKeys.put("layout/item_advisory_detail_0", R.layout.item_advisory_detail);
      sKeys.put("layout/item_group_profile_0", R.layout.item_group_profile);
      sKeys.put("layout/item_live_stream_0", R.layout.item_live_stream);
      sKeys.put("layout/item_map_settings_header_0", R.layout.item_map_settings_header);
      sKeys.put("layout/item_map_settings_source_0", R.layout.item_map_settings_source);
      sKeys.put("layout/item_map_settings_style_0", R.layout.item_map_settings_style);
      sKeys.put("layout/item_profile_0", R.layout.item_profile);
      sKeys.put("layout/item_tileset_layer_0", R.layout.item_tileset_layer);
      sKeys.put("layout/live_stream_participant_view_0", R.layout.live_stream_participant_view);
      sKeys.put("layout/popupwindow_out_of_view_0", R.layout.popupwindow_out_of_view);
      sKeys.put("layout/popupwindow_out_of_view_dynamic_0", R.layout.popupwindow_out_of_view_dynamic);
      sKeys.put("layout/weather_list_error_0", R.layout.weather_list_error);
      // Last key; a tag tested in the switch but missing here would still bind in getDataBinder,
      // yet getLayoutId would return 0 for it.
      sKeys.put("layout/weather_widget_0", R.layout.weather_widget);
    }
  }
}
