/*
 * Body for raising a story's view count or like count: a type code choosing which counter, plus
 * the story's think_id.
 */
package com.landalia.pluginmain.cloudmodule.lovestory;

public class LoveViewOrLoveNumRequest {
     /**  request body
         *
         * ｛ thinkid：shdjshdwyudef
         *   type：""
         *   ｝ type:1 -> viewnum,  type:2 love num+1.
         *
         */
        public static final int VIEW_TYPE=1;
        public static final int LOVE_TYPE=2;
        /**
         * Meant to hold VIEW_TYPE (1) or LOVE_TYPE (2); the int default 0 matches neither constant
         * until setType is called.
         */
        private int type;
        /**
         * Null until it is set, and toString then prints 'null'.
         */
        private String think_id;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getThink_id() {
            return think_id;
        }

        public void setThink_id(String think_id) {
            this.think_id = think_id;
        }

        @Override
        public String toString() {
            return "LoveViewOrLoveNumRequest{" +
                    "type=" + type +
                    ", think_id='" + think_id + '\'' +
                    '}';
        }
}
