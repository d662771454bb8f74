package com.telribex.gamers.model;

/**
 * RetData.pageInfo. Nothing reads its content.
 */
public class PageInfo {
}
