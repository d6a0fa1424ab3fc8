/*
 * Holds the design-type reply. data has part1, a single tree rooted at one named node, and part2,
 * a flat list of named groups that each hold children. part1 nests four classes: Part1Bean, then
 * ChildDictCodeVoListBeanXX, then ChildDictCodeVoListBeanX, then ChildDictCodeVoListBean. Each
 * holds a dictName and, except the last, a list of the next level. Walking it takes three nested
 * loops, and each one must guard against a null list.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of solr/getDesignTypeInfo: part1 the project types in three levels, part2 the styles.
 */
public class ProductPageBean {

    private String error;
    private String message;
    private DataBean data;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * part1 is a single object while part2 is a list; a reply without part1 leaves it null.
         */
        private Part1Bean part1;
        private List<Part2Bean> part2;

        public Part1Bean getPart1() {
            return part1;
        }

        public List<Part2Bean> getPart2() {
            return part2;
        }

        public static class Part1Bean {

            private String dictName;
            private List<ChildDictCodeVoListBeanXX> childDictCodeVoList;

            public String getDictName() {
                return dictName;
            }

            public List<ChildDictCodeVoListBeanXX> getChildDictCodeVoList() {
                return childDictCodeVoList;
            }

            /**
             * Each level is its own class even though the fields match, so a node from one level
             * cannot be stored in another level's list.
             */
            public static class ChildDictCodeVoListBeanXX {

                private String dictName;
                private List<ChildDictCodeVoListBeanX> childDictCodeVoList;

                public String getDictName() {
                    return dictName;
                }

                public List<ChildDictCodeVoListBeanX> getChildDictCodeVoList() {
                    return childDictCodeVoList;
                }

                public static class ChildDictCodeVoListBeanX {

                    private String dictName;
                    private List<ChildDictCodeVoListBean> childDictCodeVoList;

                    public String getDictName() {
                        return dictName;
                    }

                    public List<ChildDictCodeVoListBean> getChildDictCodeVoList() {
                        return childDictCodeVoList;
                    }

                    /**
                     * The deepest level holds only a name, so the tree ends here, three lists
                     * below Part1Bean.
                     */
                    public static class ChildDictCodeVoListBean {

                        private String dictName;

                        public String getDictName() {
                            return dictName;
                        }
                    }
                }
            }
        }

        public static class Part2Bean {

            private String dictName;
            private List<ChildDictCodeVoListBean> childDictCodeVoList;

            public String getDictName() {
                return dictName;
            }

            public List<ChildDictCodeVoListBean> getChildDictCodeVoList() {
                return childDictCodeVoList;
            }

            /**
             * This ChildDictCodeVoListBean is a different class from the part1 leaf with the same
             * simple name; refer to it through Part2Bean to keep them apart in imports.
             */
            public static class ChildDictCodeVoListBean {

                private String dictName;

                public String getDictName() {
                    return dictName;
                }
            }
        }
    }
}
