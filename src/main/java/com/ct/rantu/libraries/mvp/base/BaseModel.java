package com.ct.rantu.libraries.mvp.base;

/**
 * Marker for the model side of an MVP contract.
 */
public interface BaseModel {
}
