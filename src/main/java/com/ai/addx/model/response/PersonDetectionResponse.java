/*
 * Models a tree of detection event options: data holds a list of DetectionEvent, and each event
 * can hold child events of the same type in subEvent. Every event has a name and a choice flag.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

import java.util.List;

public final class PersonDetectionResponse extends BaseResponse {
    private PersonDetectionData data;

    public final PersonDetectionData getData() {
        return data;
    }

    public final void setData(PersonDetectionData data) {
        this.data = data;
    }

    public static final class PersonDetectionData implements JsonBean {
        private List<DetectionEvent> list;

        public final List<DetectionEvent> getList() {
            return list;
        }

        public final void setList(List<DetectionEvent> list) {
            this.list = list;
        }

        public static final class DetectionEvent implements JsonBean {
            private boolean choice;
            private String name;
            /**
             * Recursive, so nesting can go to any depth. The list stays null unless set, so code
             * that walks the tree must check for null at each level.
             */
            private List<DetectionEvent> subEvent;

            /**
             * Uses the get prefix rather than is, even though it returns a boolean.
             */
            public final boolean getChoice() {
                return choice;
            }

            public final String getName() {
                return name;
            }

            public final List<DetectionEvent> getSubEvent() {
                return subEvent;
            }

            public final void setChoice(boolean choice) {
                this.choice = choice;
            }

            public final void setName(String name) {
                this.name = name;
            }

            public final void setSubEvent(List<DetectionEvent> subEvent) {
                this.subEvent = subEvent;
            }
        }
    }
}
