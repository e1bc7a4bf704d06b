package com.galrato.module.mine.di;

/**
 * The Dagger-style name screens build the mine component under. The component is hand-written
 * (MineActivityComponent); this hands out its builder.
 */
public final class DaggerMineActivityComponent {
    private DaggerMineActivityComponent() {
    }

    public static MineActivityComponent.Builder builder() {
        return MineActivityComponent.builder();
    }
}
