/*
 * Replacement of xUtils' view injection (xUtils is not served by any registry): fills @ViewInject
 * and @ResInject fields and registers @OnClick methods of an activity or of a handler with a root view.
 */
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ResInject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewUtils {

    public static void inject(Activity activity) {
        inject(activity, activity.getWindow().getDecorView());
    }

    public static void inject(final Object handler, View root) {
        try {
            for (Field field : handler.getClass().getDeclaredFields()) {
                ViewInject view = field.getAnnotation(ViewInject.class);
                ResInject res = field.getAnnotation(ResInject.class);
                if (view != null) {
                    field.setAccessible(true);
                    field.set(handler, root.findViewById(view.value()));
                } else if (res != null) {
                    field.setAccessible(true);
                    // The type element is ignored: every @ResInject field is set with setInt to a
                    // dimension in pixels, whereas xUtils loads the resource by its ResType.
                    field.setInt(handler, root.getResources().getDimensionPixelSize(res.id()));
                }
            }
            for (final Method method : handler.getClass().getDeclaredMethods()) {
                OnClick click = method.getAnnotation(OnClick.class);
                if (click == null) continue;
                method.setAccessible(true);
                for (int id : click.value()) {
                    root.findViewById(id).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                method.invoke(handler, v);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    });
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
