package me.denley.preferenceinjector;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for PreferenceInjector: hands a target to its generated &lt;class&gt;$$SharedPreferenceInjector,
 * one instance per class, with the target's Context and the default SharedPreferences. A target with
 * no such class is left alone.
 */
public final class PreferenceInjector {

    public interface Injector {
        void inject(Context context, Object target, SharedPreferences prefs);

        void stopListening(Object target);
    }

    private static final Map<Class<?>, Injector> INJECTORS = new HashMap<>();

    private PreferenceInjector() {
    }

    public static void inject(Object target) {
        Injector injector = injectorFor(target);
        if (injector != null) {
            Context context = target instanceof View ? ((View) target).getContext() : ((Fragment) target).getActivity();
            injector.inject(context, target, PreferenceManager.getDefaultSharedPreferences(context));
        }
    }

    public static void stopListening(Object target) {
        Injector injector = injectorFor(target);
        if (injector != null)
            injector.stopListening(target);
    }

    private static Injector injectorFor(Object target) {
        Class<?> cls = target.getClass();
        if (!INJECTORS.containsKey(cls)) {
            Injector injector = null;
            try {
                injector = (Injector) Class.forName(cls.getName() + "$$SharedPreferenceInjector").newInstance();
            } catch (ReflectiveOperationException e) {
                // No generated injector: the target has nothing to inject.
            }
            INJECTORS.put(cls, injector);
        }
        return INJECTORS.get(cls);
    }
}
