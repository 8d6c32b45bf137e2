package com.galroria.network.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.galroria.network.R;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every binding class in the build builds its views from its layout under the app theme: a view
 * binding through its own inflate, a data binding through DataBindingUtil.inflate as the app's
 * BaseActivity and BaseFragment inflate, so the data-binding mappers must hand back that Impl for
 * the layout's root tag. A missing id or a view of another class than the binding casts to fails
 * here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        Map<String, Integer> layouts = new HashMap<>();
        for (Field f : R.layout.class.getFields()) {
            layouts.put(f.getName().replace("_", ""), f.getInt(null));
        }
        List<String> classes = bindingClasses("com.galroria.network.databinding");
        classes.addAll(bindingClasses("com.galroria.hiviswans.databinding"));
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String name : classes) {
            Class<?> c = Class.forName(name);
            boolean impl = name.endsWith("BindingImpl");
            if (!impl && (ViewDataBinding.class.isAssignableFrom(c) || !ViewBinding.class.isAssignableFrom(c))) {
                continue; // the abstract data-binding bases are covered by their Impl
            }
            String simple = c.getSimpleName();
            String layout = simple.substring(0, simple.lastIndexOf("Binding")).toLowerCase();
            Integer id = layouts.get(layout);
            try {
                assertNotNull("no layout for " + simple, id);
                if (impl) {
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
                    assertNotNull("no mapper entry", binding);
                    assertEquals(c, binding.getClass());
                } else {
                    ViewBinding binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    assertNotNull(binding.getRoot());
                }
                checked++;
            } catch (Throwable t) {
                Throwable cause = t.getCause() != null ? t.getCause() : t;
                failures.add(simple + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue("only " + checked + " bindings found", checked > 100);
    }

    /** The binding classes of a package as compiled into the class folders. */
    private static List<String> bindingClasses(String pkg) throws Exception {
        TreeSet<String> found = new TreeSet<>();
        for (URL url : Collections.list(BindingsTest.class.getClassLoader().getResources(pkg.replace('.', '/')))) {
            String[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
            for (String f : files == null ? new String[0] : files) {
                if (f.endsWith("Binding.class") || f.endsWith("BindingImpl.class")) {
                    found.add(pkg + "." + f.substring(0, f.length() - ".class".length()));
                }
            }
        }
        return new ArrayList<>(found);
    }
}
