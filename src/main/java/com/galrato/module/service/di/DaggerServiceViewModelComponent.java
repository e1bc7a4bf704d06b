package com.galrato.module.service.di;

/** The name some service screens build ServiceActivityComponent by. */
public final class DaggerServiceViewModelComponent {
    private DaggerServiceViewModelComponent() {
    }

    public static ServiceActivityComponent.Builder builder() {
        return ServiceActivityComponent.builder();
    }
}
