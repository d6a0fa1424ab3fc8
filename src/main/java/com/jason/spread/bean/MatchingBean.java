/*
 * Holds the design-class tree in two parts. part1 is a single root whose children form three
 * nested levels, and part2 is a list of tag groups, each holding flat items. Only some levels
 * carry a writable select flag: the first level under part1's root, the innermost level, and
 * part2's items. The middle level has none, so a selection is recorded on the level above or below
 * it. Every other member is a read-only getter, and a missing level stays null, so a walk down the
 * tree checks each list first.
 */
package com.jason.spread.bean;

import java.util.List;

/**
 * Reply of solr/getDesignClassTree: part1 holds the project types in three levels, part2 the tag
 * groups.
 */
public class MatchingBean {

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
         * part1 is one object, but part2 is a list, so a screen walks part2 as groups and part1
         * from its single root.
         */
        private Part1Bean part1;
        private List<Part2Bean> part2;

        public Part1Bean getPart1() {
            return part1;
        }

        public List<Part2Bean> getPart2() {
            return part2;
        }

        /**
         * The root of part1: it has a dictName and children but no select flag or dictDesc, so it
         * cannot be selected.
         */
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
             * First level under the root; it has dictDesc and a writable select flag, and each
             * entry holds a list of middle-level nodes.
             */
            public static class ChildDictCodeVoListBeanXX {

                private String dictName;
                private String dictDesc;
                private boolean select;
                private List<ChildDictCodeVoListBeanX> childDictCodeVoList;

                public String getDictName() {
                    return dictName;
                }

                public String getDictDesc() {
                    return dictDesc;
                }

                public boolean isSelect() {
                    return select;
                }

                /**
                 * Setting select here leaves the other entries and the levels below unchanged;
                 * keeping them in step is left to the caller.
                 */
                public void setSelect(boolean select) {
                    this.select = select;
                }

                public List<ChildDictCodeVoListBeanX> getChildDictCodeVoList() {
                    return childDictCodeVoList;
                }

                /**
                 * Middle level: it has only dictName and children, with no select flag or
                 * dictDesc, so it cannot hold a selection of its own.
                 */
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
                     * Innermost level of part1; it has dictDesc and its own select flag, which is
                     * independent of the flag on its first-level ancestor.
                     */
                    public static class ChildDictCodeVoListBean {

                        private String dictName;
                        private String dictDesc;
                        private boolean select;

                        public String getDictName() {
                            return dictName;
                        }

                        public String getDictDesc() {
                            return dictDesc;
                        }

                        public boolean isSelect() {
                            return select;
                        }

                        public void setSelect(boolean select) {
                            this.select = select;
                        }
                    }
                }
            }
        }

        /**
         * One tag group in part2: it has a dictName and a flat list of items, with no select flag
         * and no code field of its own.
         */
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
             * This class shares its simple name with part1's innermost class but is a different
             * type, nested under Part2Bean, and it adds parentDictCode; code importing both refers
             * to them by their enclosing class.
             */
            public static class ChildDictCodeVoListBean {

                private String dictName;
                private String dictDesc;
                /**
                 * parentDictCode links an item to a code, but Part2Bean holds no code field here,
                 * only dictName, so this reply alone cannot resolve the link.
                 */
                private String parentDictCode;
                private boolean select;

                public String getDictName() {
                    return dictName;
                }

                public String getDictDesc() {
                    return dictDesc;
                }

                public String getParentDictCode() {
                    return parentDictCode;
                }

                public boolean isSelect() {
                    return select;
                }

                /**
                 * Each item's flag is set on its own; this class keeps no rule of one choice per
                 * group.
                 */
                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
