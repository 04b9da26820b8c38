/*
 * Plain holder of an id, an int balance and last_modify text.
 */
package com.landalia.pluginmain.room.entity;

public class LoveLetterEntity {
        public int id;
        public int balance;
        public String last_modify;
}
