// Stand-in for an outside library type that PlaceholderCallback implements: it has no members.
package ui;

public interface ContentInfoBuilderCompat {
}
