/*
 * Package-private class with no members and no behaviour.
 */
package com.telribex.gamers.util;

class EmptyPlaceholder {
}
