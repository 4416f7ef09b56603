package com.obnenia;

import android.content.res.Resources;
import android.graphics.drawable.DrawableInflater;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The support library's tinting Resources are built without a class loader, so Android gives
 * them the system one; under Robolectric that holds a second, uninstrumented copy of the
 * framework and framework drawables such as a ProgressDialog's spinner fail to load. This
 * inflates them through the sandbox's class loader, as a device's system loader would.
 */
@Implements(value = DrawableInflater.class, isInAndroidSdk = false)
public class ShadowDrawableInflater {
    @RealObject
    private DrawableInflater real;

    @Implementation
    protected void __constructor__(Resources res, ClassLoader classLoader) {
        Shadow.invokeConstructor(DrawableInflater.class, real, ClassParameter.from(Resources.class, res),
                ClassParameter.from(ClassLoader.class, ShadowDrawableInflater.class.getClassLoader()));
    }
}
