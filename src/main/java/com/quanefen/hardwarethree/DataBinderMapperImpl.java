/*
 * Turns layout resource ids into generated data-binding objects for this module's fourteen
 * layouts, and tag strings back into resource ids. getDataBinder first maps the resource id to a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the one exact string expected for that layout before building the binding class.
 * getLayoutId goes the other way, from tag to resource id, through InnerLayoutIdLookup. A layout
 * or tag not found in these tables yields null or 0 rather than an error.
 */
package com.quanefen.hardwarethree;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivityMagnifierBindingImpl;
import app.binding.ActivityMainBindingImpl;
import app.binding.ActivityMemoryBindingImpl;
import app.binding.ActivityNetRecordBindingImpl;
import app.binding.ActivityNetResultBindingImpl;
import app.binding.ActivityPendantBindingImpl;
import app.binding.ActivityStorageBindingImpl;
import app.binding.BatteryBinding;
import app.binding.CompassBinding;
import app.binding.CpuBinding;
import app.binding.DbBinding;
import app.binding.FragmentNetTestBindingImpl;
import app.binding.GadgetsBinding;
import app.binding.NetResultBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jun.phhardware.util.R;

/**
 * Maps this module's layout resource ids to generated binding classes. Layouts from other modules
 * go through the mappers returned by collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYBATTERY = 1;

  private static final int LAYOUT_ACTIVITYCOMPASS = 2;

  private static final int LAYOUT_ACTIVITYCPU = 3;

  private static final int LAYOUT_ACTIVITYDB = 4;

  private static final int LAYOUT_ACTIVITYGADGES = 5;

  private static final int LAYOUT_ACTIVITYMAGNIFIER = 6;

  private static final int LAYOUT_ACTIVITYMAINNEW = 7;

  private static final int LAYOUT_ACTIVITYMEMORY = 8;

  private static final int LAYOUT_ACTIVITYNETRECORD = 9;

  private static final int LAYOUT_ACTIVITYNETRESULT = 10;

  private static final int LAYOUT_ACTIVITYNETTEST = 11;

  private static final int LAYOUT_ACTIVITYPENDANT = 12;

  private static final int LAYOUT_ACTIVITYSTORAGE = 13;

  private static final int LAYOUT_ITEMNETRECORD = 14;

  /**
   * Sized for the 14 layouts. A new layout needs an entry here, a constant, a case in getDataBinder() and a
   * tag key in InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Keys are resource ids and values are the local constants above, so one lookup turns a
    // resource id into a case label.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery, LAYOUT_ACTIVITYBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compass, LAYOUT_ACTIVITYCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cpu, LAYOUT_ACTIVITYCPU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_d_b, LAYOUT_ACTIVITYDB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gadges, LAYOUT_ACTIVITYGADGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magnifier, LAYOUT_ACTIVITYMAGNIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memory, LAYOUT_ACTIVITYMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_record, LAYOUT_ACTIVITYNETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_result, LAYOUT_ACTIVITYNETRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_test, LAYOUT_ACTIVITYNETTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pendant, LAYOUT_ACTIVITYPENDANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_storage, LAYOUT_ACTIVITYSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_net_record, LAYOUT_ITEMNETRECORD);
  }

  /**
   * Lists the four mappers of library modules, in a fixed order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    result.add(new stark.common.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, skips the whole block and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the tag is required. A missing tag throws instead of returning null, so
      // a known layout inflated without its binding tag fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only one exact tag string. Any other tag, even one naming the same
        // layout, throws IllegalArgumentException quoting the received tag.
        case  LAYOUT_ACTIVITYBATTERY: {
          if ("layout/activity_battery_0".equals(tag)) {
            // Several cases build a class whose name differs from its layout's name. The class
            // built here, not the layout name, fixes the binding type the caller receives.
            return new BatteryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPASS: {
          if ("layout/activity_compass_0".equals(tag)) {
            return new CompassBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCPU: {
          if ("layout/activity_cpu_0".equals(tag)) {
            return new CpuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cpu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDB: {
          if ("layout/activity_d_b_0".equals(tag)) {
            return new DbBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_d_b is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGADGES: {
          if ("layout/activity_gadges_0".equals(tag)) {
            return new GadgetsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gadges is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGNIFIER: {
          if ("layout/activity_magnifier_0".equals(tag)) {
            return new ActivityMagnifierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magnifier is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINNEW: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMORY: {
          if ("layout/activity_memory_0".equals(tag)) {
            return new ActivityMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETRECORD: {
          if ("layout/activity_net_record_0".equals(tag)) {
            return new ActivityNetRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETRESULT: {
          if ("layout/activity_net_result_0".equals(tag)) {
            return new ActivityNetResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_result is invalid. Received: " + tag);
        }
        // The activity_net_test layout is bound by FragmentNetTestBindingImpl.
        case  LAYOUT_ACTIVITYNETTEST: {
          if ("layout/activity_net_test_0".equals(tag)) {
            return new FragmentNetTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPENDANT: {
          if ("layout/activity_pendant_0".equals(tag)) {
            return new ActivityPendantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pendant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORAGE: {
          if ("layout/activity_storage_0".equals(tag)) {
            return new ActivityStorageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_storage is invalid. Received: " + tag);
        }
        // The item_net_record layout is bound by NetResultBinding.
        case  LAYOUT_ITEMNETRECORD: {
          if ("layout/item_net_record_0".equals(tag)) {
            return new NetResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_net_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known id
    // either returns a binding or throws.
    return null;
  }

  /**
   * Builds no binding for any input. It returns null for a null or empty array and for any layout,
   * after throwing when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // An unknown tag also misses the map and gives 0, so 0 is the only "no such layout" result.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keys must match exactly the tag strings compared in getDataBinder().
   */
  public static class InnerLayoutIdLookup {
    /**
     * One entry per layout. Each key must equal the tag string that getDataBinder compares, or a
     * tag could resolve here yet be rejected there.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_battery_0", R.layout.activity_battery);
      sKeys.put("layout/activity_compass_0", R.layout.activity_compass);
      sKeys.put("layout/activity_cpu_0", R.layout.activity_cpu);
      sKeys.put("layout/activity_d_b_0", R.layout.activity_d_b);
      sKeys.put("layout/activity_gadges_0", R.layout.activity_gadges);
      sKeys.put("layout/activity_magnifier_0", R.layout.activity_magnifier);
      sKeys.put("layout/activity_main_new_0", R.layout.activity_main_new);
      sKeys.put("layout/activity_memory_0", R.layout.activity_memory);
      sKeys.put("layout/activity_net_record_0", R.layout.activity_net_record);
      sKeys.put("layout/activity_net_result_0", R.layout.activity_net_result);
      sKeys.put("layout/activity_net_test_0", R.layout.activity_net_test);
      sKeys.put("layout/activity_pendant_0", R.layout.activity_pendant);
      sKeys.put("layout/activity_storage_0", R.layout.activity_storage);
      sKeys.put("layout/item_net_record_0", R.layout.item_net_record);
    }
  }
}
