/*
 * Tests DataBinderMapperImpl in both directions, plus the binding of CompassActivity at work. From
 * layout id to binding: an inflated activity_battery root gives a BatteryBinding, a wrong or
 * missing tag throws, and a layout the mapper does not bind, or an empty view array, gives null.
 * From tag to layout id: a known tag gives its id, and an unknown or null tag gives 0. The compass
 * test shows that the binding follows both the view model's LiveData and later changes to the
 * bean.
 */
package com.quanefen.hardwarethree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.BatteryBinding;
import app.binding.CompassBinding;
import app.viewmodel.CompassViewModel;

import com.quanefen.hardwarethree.activity.CompassActivity;
import com.quanefen.hardwarethree.bean.CompassBean;

import jun.phhardware.util.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The binding mapper DataBinderMapperImpl, and a binding of a real screen at work. */
public class BindingMapperTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void layoutIdGivesItsBindingAfterTheTagCheck() {
        // Inflating the real layout gives the root its layout tag, which a bare View lacks.
        View root = LayoutInflater.from(context).inflate(R.layout.activity_battery, null);
        assertTrue(mapper.getDataBinder(null, root, R.layout.activity_battery) instanceof BatteryBinding);

        // This is another layout's tag on a view passed with the battery id; the error message
        // must name the tag it received.
        View wrong = new View(context);
        wrong.setTag("layout/activity_cpu_0");
        try {
            mapper.getDataBinder(null, wrong, R.layout.activity_battery);
            fail("wrong tag accepted");
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for activity_battery is invalid. Received: layout/activity_cpu_0", e.getMessage());
        }
        try {
            mapper.getDataBinder(null, new View(context), R.layout.activity_battery);
            fail("missing tag accepted");
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // A layout this module does not bind gives null, before any tag check.
        assertNull(mapper.getDataBinder(null, new View(context), R.layout.dialog_delete));
        // Null and empty view arrays give null instead of throwing.
        assertNull(mapper.getDataBinder(null, (View[]) null, R.layout.activity_battery));
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.activity_battery));
    }

    @Test
    public void tagGivesItsLayoutId() {
        assertEquals(R.layout.activity_battery, mapper.getLayoutId("layout/activity_battery_0"));
        // 0 is the no-match result, both for a layout outside this mapper and for null.
        assertEquals(0, mapper.getLayoutId("layout/dialog_delete_0"));
        assertEquals(0, mapper.getLayoutId(null));
    }

    @Test
    public void compassBindingShowsLiveDataValueAndBeanChanges() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        idle(0);
        CompassBinding binding = (CompassBinding) activity.binding;
        // The binding field is the very view found by the id ivCompass, not a copy.
        assertSame(activity.findViewById(R.id.ivCompass), binding.compassImage);

        CompassBean bean = new CompassBean();
        bean.setDirection("东");
        ((CompassViewModel) activity.viewModel).data.setValue(bean);
        // Lets the posted rebinding run before the text is read.
        idle(0);
        assertEquals("东", binding.compassDirection.getText().toString());

        // The same bean is changed without a new setValue, and the view still updates, so the
        // binding observes the bean itself.
        bean.setDegress("90°");
        idle(0);
        assertEquals("90°", binding.compassDegree.getText().toString());
    }
}
