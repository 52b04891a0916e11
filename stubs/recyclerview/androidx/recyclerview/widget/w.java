// Stand-in for a minified name of androidx.recyclerview that the carousel uses as its snap helper,
// snapping one page at a time: the served PagerSnapHelper under that name.
package androidx.recyclerview.widget;

public class w extends PagerSnapHelper {
}
