package me.denley.preferenceinjector;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for PreferenceInjector's annotation: marks a method that receives the value stored under
 * a preference key. The matching $$SharedPreferenceInjector class does the work.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface InjectPreference {
    String value();

    boolean listen() default false;
}
