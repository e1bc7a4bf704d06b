/*
 * Runs DeviceIdFilter instances in the order they were added. Each pop removes the filter, so a
 * chain can be walked only once. execute returns null once the list is empty, and each filter
 * decides whether to call back into the chain.
 */
package cn.com.talvevo.android.ida.util.pki.util;

import java.util.LinkedList;

class DeviceIdChain implements DeviceIdNext {

	public LinkedList<DeviceIdFilter> filters;

	public DeviceIdChain() {
		filters = new LinkedList<DeviceIdFilter>();
	}

	public void addFilter(DeviceIdFilter filter) {
		filters.add(filter);
	}

	public DeviceIdFilter nextFilter() {
		return filters.pop();
	}

	public boolean hasFilters() {
		return filters.size() > 0;
	}

	@Override
	public String execute() {
		if (hasFilters()) {
			DeviceIdFilter filter = nextFilter();
			return filter.resolve(this);
		}
		return null;
	}

}
