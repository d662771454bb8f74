/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.telribex.gamers.widget;

class Placeholder {
}
