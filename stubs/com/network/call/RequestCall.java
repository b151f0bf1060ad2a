// Stand-in for the network library's call type: the call object handed to MasoCallback.
package com.network.call;

public interface RequestCall<T> {
}
