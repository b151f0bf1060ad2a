// Stand-in for the obfuscated retrofit-like Call type: the return type of the service interfaces' methods.
package com.e.d;

public interface b_2<T> {
}
