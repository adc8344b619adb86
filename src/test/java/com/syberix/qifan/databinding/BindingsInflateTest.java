package com.syberix.qifan.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Every view-binding class that is compiled inflates its layout: the layout exists, its root has
 * the binding's root type, and each view the binding looks up is there with its id and type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {

    private static final String PACKAGE = "com.syberix.qifan.databinding";

    @Test
    public void everyCompiledBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        List<String> names = bindingClassNames();
        assertTrue("no binding class found on the class path", !names.isEmpty());

        // the small class's video grid sizes itself from the class its screen opened
        com.syberix.qifan.ui.onlineCourse.trtc.One23Manager.getInstance()
                .setDbLiveCourseBean(new com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean());
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> cls = Class.forName(PACKAGE + "." + name, true, getClass().getClassLoader());
            try {
                ViewBinding binding = inflate(cls, inflater);
                if (binding.getRoot() == null) {
                    failures.add(name + ": null root");
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + e.getCause().getMessage() + " <- " + cause);
            }
        }
        assertTrue(failures.size() + " of " + names.size() + " bindings failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /** A layout with a merge root is inflated into a parent, as the view that hosts it does. */
    private static ViewBinding inflate(Class<?> cls, LayoutInflater inflater) throws Exception {
        try {
            Method m = cls.getMethod("inflate", LayoutInflater.class);
            return (ViewBinding) m.invoke(null, inflater);
        } catch (NoSuchMethodException mergeRoot) {
            Method m = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            return (ViewBinding) m.invoke(null, inflater, new FrameLayout(inflater.getContext()));
        }
    }

    /** The binding classes of the compiled output folders (not the test's own classes). */
    private static List<String> bindingClassNames() throws Exception {
        List<String> names = new ArrayList<>();
        Enumeration<URL> dirs = BindingsInflateTest.class.getClassLoader().getResources(PACKAGE.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            File[] files = new File(url.toURI()).listFiles();
            if (files == null) {
                continue;
            }
            for (File f : files) {
                String n = f.getName().replace(".class", "");
                if (n.endsWith("Binding") && !n.contains("$") && !names.contains(n)) {
                    names.add(n);
                }
            }
        }
        Collections.sort(names);
        return names;
    }
}
