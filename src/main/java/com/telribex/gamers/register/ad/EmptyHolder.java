/*
 * Declares an empty package-private class with no members.
 */
package com.telribex.gamers.register.ad;

class EmptyHolder {
}
