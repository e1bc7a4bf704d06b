/*
 * Runs registered license filters in order: each proceed call takes the next filter and passes
 * this chain to it, so a filter continues by calling proceed again; once every filter has been
 * taken, proceed returns false.
 */
package app.license;

import cn.com.talvevo.mctk.lincense.exception.PNXLicException;

import java.util.ArrayList;
import java.util.List;

public class FilterChainImpl implements FilterChain {

    private List<LicenseFilter> filters = new ArrayList<>();

    /**
     * Position of the next filter, never reset, so one chain instance can be walked only once.
     */
    private int index = 0;

    private int filterCount;

    @Override
    public boolean proceed() throws PNXLicException {
        if (index < filterCount) {
            LicenseFilter filter = filters.get(index++);
            return filter.doFilter(this);
        }
        return false;
    }

    public void addFilter(LicenseFilter filter) {
        filters.add(filter);
        // The cached count is refreshed on each add, so filters added mid-run are still reached.
        filterCount = filters.size();
    }
}
