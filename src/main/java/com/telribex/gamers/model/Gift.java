package com.telribex.gamers.model;

import java.io.Serializable;

/**
 * An entry of Game.giftList. Nothing reads its content.
 */
public class Gift implements Serializable {
}
