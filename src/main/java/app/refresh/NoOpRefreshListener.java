package app.refresh;

import androidx.annotation.NonNull;

import f8.c_2;
import f8.d_2;

import g8.b_2;

import app.player.f_2;

/**
 * 所有刷新回调的空实现
 */
public class NoOpRefreshListener implements f_2 {
    /**
     * Every callback does nothing; override only the ones needed and the rest stay no-ops.
     */
    @Override
    public void B2(@NonNull f8.f_2 refreshLayout) {

    }

    @Override
    public void D(d_2 component, boolean success) {

    }

    @Override
    public void K(c_2 component, int height, int maxDragHeight) {

    }

    @Override
    public void M2(d_2 component, boolean dragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void R1(c_2 component, int height, int maxDragHeight) {

    }

    @Override
    public void S2(d_2 component, int height, int maxDragHeight) {

    }

    @Override
    public void X2(d_2 component, int height, int maxDragHeight) {

    }

    /**
     * State changes are ignored as well; overriding this alone is enough to observe oldState to
     * newState transitions.
     */
    @Override
    public void d(@NonNull f8.f_2 refreshLayout, @NonNull b_2 oldState, @NonNull b_2 newState) {

    }

    @Override
    public void d3(c_2 component, boolean success) {

    }

    @Override
    public void i3(c_2 component, boolean dragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void q1(@NonNull f8.f_2 refreshLayout) {

    }
}
