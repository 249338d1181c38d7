/*
 * Groups WifiNetwork items, tracking the highest level seen and whether any item is connected; the
 * constructor's item becomes the first item, later ones are appended by addItem, and the name is
 * set separately.
 */
package unnamed;

import com.obraren.app.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class AdSourceGroup {
    private String name;
    private int maxPriority;

    private boolean flagged = false;

    private final List<WifiNetwork> items = new ArrayList<>();

    public AdSourceGroup(WifiNetwork item) {
        this.maxPriority = item.level;
        if (item.connected) {
            flagged = true;
        }
        items.add(item);
    }

    /**
     * maxPriority only rises and flagged once true stays true, so both summarize every item added
     * through this method or the constructor.
     */
    public void addItem(WifiNetwork item) {
        if (item.level > maxPriority) {
            maxPriority = item.level;
        }

        if (item.connected) {
            flagged = true;
        }

        items.add(item);
    }

    public WifiNetwork getFirstItem() {
        return items.get(0);
    }

    public int getMaxPriority() {
        return maxPriority;
    }

    /**
     * Returns the live list, so changes made through it bypass the max-level and connected
     * tracking.
     */
    public List<WifiNetwork> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return AppPrefs.getStringValue("") + name + '\'' +
                AppPrefs.getStringValue("") + maxPriority +
                AppPrefs.getStringValue("") + flagged +
                AppPrefs.getStringValue("") + items +
                '}';
    }
}
