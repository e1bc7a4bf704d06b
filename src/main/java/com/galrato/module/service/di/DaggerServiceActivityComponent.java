package com.galrato.module.service.di;

/** The name some service screens build ServiceActivityComponent by. */
public final class DaggerServiceActivityComponent {
    private DaggerServiceActivityComponent() {
    }

    public static ServiceActivityComponent.Builder builder() {
        return ServiceActivityComponent.builder();
    }
}
