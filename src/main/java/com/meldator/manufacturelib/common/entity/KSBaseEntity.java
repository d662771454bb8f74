package com.meldator.manufacturelib.common.entity;

import java.io.Serializable;

/**
 * Base of the beans sent to and read from the KS api. JsonUtil writes a bean through its declared
 * getters (this class and one superclass) and reads it back through a public no-arg constructor
 * and the setters, so every entity keeps both.
 */
public abstract class KSBaseEntity implements Serializable {
    /**
     * Applies to this class only; a subclass without its own id gets one derived from its own
     * structure.
     */
    private static final long serialVersionUID = 1L;
}
