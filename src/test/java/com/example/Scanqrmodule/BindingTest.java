/*
 * Checks every generated view-binding class against its layout. Each class is inflated through its
 * static inflate(LayoutInflater) by reflection, and every public instance field must hold a
 * non-null view of exactly its declared class. A second test binds one layout with another
 * layout's binding class to pin the error raised for a missing view.
 */
package com.example.Scanqrmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.example.Scanqrmodule.databinding.AppwidgetLayoutBinding;
import com.example.Scanqrmodule.databinding.BeibaoBinding;
import com.example.Scanqrmodule.databinding.ListItlemBinding;
import com.example.Scanqrmodule.databinding.MianbanBinding;
import com.example.Scanqrmodule.databinding.MyRemoteWidgetBinding;
import com.example.Scanqrmodule.databinding.NewAppWidget2Binding;
import com.example.Scanqrmodule.databinding.NewAppWidgetBinding;
import com.example.Scanqrmodule.databinding.WidgetItem2Binding;
import com.example.Scanqrmodule.databinding.WidgetItemBinding;
import com.example.Scanqrmodule.databinding.WidgetJihuaBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each binding class binds its layout as inflated from the app's resources. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        Class<?>[] bindings = {AppwidgetLayoutBinding.class, BeibaoBinding.class, ListItlemBinding.class,
                MianbanBinding.class, MyRemoteWidgetBinding.class, NewAppWidget2Binding.class,
                NewAppWidgetBinding.class, WidgetItem2Binding.class, WidgetItemBinding.class,
                WidgetJihuaBinding.class};
        for (Class<?> type : bindings) {
            // inflate is static, so the reflective call passes null as the receiver.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(type.getSimpleName(), binding.getRoot());
            for (Field field : type.getFields()) {
                // Static fields are skipped; only instance fields hold bound views.
                if (!Modifier.isStatic(field.getModifiers())) {
                    View view = (View) field.get(binding);
                    assertNotNull(type.getSimpleName() + "." + field.getName(), view);
                    // Exact class equality rather than assignability, so a layout view that
                    // inflates as a subclass of the field's type fails here.
                    assertEquals(field.getType(), view.getClass());
                }
            }
        }
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // widget_item2 is inflated but bound with WidgetItemBinding, which requires button_daka,
        // so bind must throw.
        View root = inflater.inflate(R.layout.widget_item2, null);
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> WidgetItemBinding.bind(root));
        // The message gives the full resource name, package part included, of the first required
        // view that is absent.
        assertEquals("Missing required view with ID: uni.UNIE10F3E5:id/button_daka", missing.getMessage());
    }
}
