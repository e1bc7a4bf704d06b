package com.galrato.module.service.di;

/** The name some service screens build ServiceActivityComponent by. */
public final class DiComponentBuilder {
    private DiComponentBuilder() {
    }

    public static ServiceActivityComponent.Builder builder() {
        return ServiceActivityComponent.builder();
    }
}
