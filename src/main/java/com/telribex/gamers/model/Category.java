package com.telribex.gamers.model;

/**
 * An entry of the game categories. Nothing reads its content.
 */
public class Category {
}
