package com.obnenia;

import android.content.Context;
import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * AppCompat's TintResources (every AppCompatActivity's resources) builds its Resources without a class
 * loader, so the system class loader (the uninstrumented android-all) loads the drawable classes that
 * framework XML names, e.g. a ProgressDialog's spinner, which then fails; this gives it the app's class
 * loader, as a device's system loader holds the framework.
 */
@Implements(className = "android.support.v7.widget.TintResources", isInAndroidSdk = false)
public class ShadowTintResources extends ShadowResources {
    @RealObject
    private Resources real;

    @Implementation
    protected void __constructor__(Context context, Resources res) throws ClassNotFoundException {
        Shadow.invokeConstructor(Class.forName("android.support.v7.widget.TintResources", false, context.getClassLoader()), real,
                ClassParameter.from(Context.class, context), ClassParameter.from(Resources.class, res));
        ReflectionHelpers.setField(Resources.class, real, "mClassLoader", context.getClassLoader());
    }
}
