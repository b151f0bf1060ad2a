// Stand-in for the obfuscated retrofit-like POST annotation: a() is the path the method's request is sent to.
package com.e.d.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface o {
    String a();
}
