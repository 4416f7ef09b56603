package com.obnenia.m.respEntity;

/**
 * Answer of the phone-carrier certification steps: the task of the code sent.
 */
public class PhoneCertEntity {
    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
