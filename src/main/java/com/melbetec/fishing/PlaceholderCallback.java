/*
 * An empty final class that declares no members beyond implementing ContentInfoBuilderCompat.
 */
package com.melbetec.fishing;

import ui.ContentInfoBuilderCompat;

public final class PlaceholderCallback
    implements ContentInfoBuilderCompat
{
}
