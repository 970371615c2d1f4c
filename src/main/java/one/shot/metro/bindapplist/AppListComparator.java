/*
 * Orders overlays alphabetically by name, ignoring case, so "mail" and "Mail" compare equal.
 */
package one.shot.metro.bindapplist;

import java.util.Comparator;

public class AppListComparator implements Comparator<Overlay> {

	@Override
	public int compare(final Overlay lhs, final Overlay rhs) {
		return lhs.getName().compareToIgnoreCase(rhs.getName());
	}

}
