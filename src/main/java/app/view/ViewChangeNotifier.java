package app.view;

import java.util.LinkedHashSet;
import java.util.Set;

public class ViewChangeNotifier {
	private static ViewChangeNotifier instance;
	/**
	 * LinkedHashSet notifies in registration order and keeps a listener registered twice only
	 * once.
	 */
	private final Set<OnViewChangedListener> listeners = new LinkedHashSet();

	/** Replaces the current instance and returns the previous one. */
	public static ViewChangeNotifier swapInstance(ViewChangeNotifier instance) {
		ViewChangeNotifier oldInstance = ViewChangeNotifier.instance;
		ViewChangeNotifier.instance = instance;
		return oldInstance;
	}

	/** Registers the listener on the current instance; does nothing while no instance is set. */
	public static void registerOnViewChangedListener(OnViewChangedListener listener) {
		// Listeners stay on the instance current at registration; a later swap does not move them.
		if(instance != null) {
			instance.listeners.add(listener);
		}
	}


	/**
	 * @param host the {@link ViewFinder} to pass to the {@link OnViewChangedListener}
	 */
	public void notifyViewChanged(ViewFinder host) {
		for(OnViewChangedListener listener : listeners) {
			listener.onViewChanged(host);
		}
	}
}
