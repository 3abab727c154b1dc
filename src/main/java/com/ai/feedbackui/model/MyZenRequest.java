/*
 * Holds a Serializable snapshot of a Zendesk Request. The Request constructor hands its argument
 * to copy, which moves each value across through the setters. The first and last comments are
 * wrapped in MyZenComment objects, while lists, users, custom fields and the status are stored as
 * the Request getters return them. Java serialization of an instance succeeds only if every
 * non-null field value, including the list elements, is itself serializable.
 */
package com.ai.feedbackui.model;

import com.ai.feedbackcore.model.MyZenComment;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import zendesk.support.CustomField;
import zendesk.support.Request;
import zendesk.support.RequestStatus;
import zendesk.support.User;

/**
 * Plain mutable bean: the getters and setters have no checks, so any field may be null or replaced
 * at any time.
 */
public class MyZenRequest implements Serializable {
    private List<Long> collaboratorIds;
    private Integer commentCount;
    private Date createdAt;
    private List<CustomField> customFields;
    private String description;
    private Date dueAt;
    /**
     * Holds the MyZenComment wrapper rather than the source comment, so the first and last
     * comments are serialized through that type.
     */
    private MyZenComment firstComment;
    private String id;
    private MyZenComment lastComment;
    private List<User> lastCommentingAgents;
    private Long organizationId;
    private String priority;
    private Date publicUpdatedAt;
    private Long requesterId;
    /**
     * Holds the RequestStatus enum taken directly from the source request; Java enums are
     * serializable.
     */
    private RequestStatus status;
    private String subject;
    private String type;
    private Date updatedAt;
    private String url;

    /**
     * Leaves every field null, the same state copy leaves behind when it is given a null request.
     */
    public MyZenRequest() {
    }

    /**
     * Private and called only by the Request constructor, so a bean built this way is filled once
     * at construction and changed afterwards only through the setters.
     */
    private void copy(Request request){
        // With a null request nothing is set, including the two comment wrappers, so
        // getFirstComment and getLastComment return null.
        if(request == null){
            return;
        }
        setId(request.getId());
        setUrl(request.getUrl());
        setSubject(request.getSubject());
        setDescription(request.getDescription());
        setStatus(request.getStatus());
        setPriority(request.getPriority());
        setType(request.getType());
        setOrganizationId(request.getOrganizationId());
        setRequesterId(request.getRequesterId());
        setCollaboratorIds(request.getCollaboratorIds());
        setDueAt(request.getDueAt());
        setUpdatedAt(request.getUpdatedAt());
        setPublicUpdatedAt(request.getPublicUpdatedAt());
        // commentCount is a boxed Integer, so a missing count stays null instead of becoming zero,
        // and callers must check for null before unboxing.
        setCommentCount(request.getCommentCount());
        // A MyZenComment is built even when the source comment is absent, so for a non-null
        // request lastComment and firstComment are never null after copy, even though their
        // contents may be empty.
        setLastComment(new MyZenComment(request.getLastComment()));
        setFirstComment(new MyZenComment(request.getFirstComment()));
        // The agent and custom-field lists are assigned by reference here and not copied, so the
        // bean shares whatever list objects the Request getters return.
        setLastCommentingAgents(request.getLastCommentingAgents());
        setCustomFields(request.getCustomFields());
    }

    /**
     * A null request is accepted and yields the same all-null bean as the no-argument constructor.
     */
    public MyZenRequest(Request request) {
        copy(request);
    }

    public List<Long> getCollaboratorIds() {
        return collaboratorIds;
    }

    public void setCollaboratorIds(List<Long> collaboratorIds) {
        this.collaboratorIds = collaboratorIds;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getDueAt() {
        return dueAt;
    }

    public void setDueAt(Date dueAt) {
        this.dueAt = dueAt;
    }

    public MyZenComment getFirstComment() {
        return firstComment;
    }

    public void setFirstComment(MyZenComment firstComment) {
        this.firstComment = firstComment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MyZenComment getLastComment() {
        return lastComment;
    }

    public void setLastComment(MyZenComment lastComment) {
        this.lastComment = lastComment;
    }

    public List<User> getLastCommentingAgents() {
        return lastCommentingAgents;
    }

    public void setLastCommentingAgents(List<User> lastCommentingAgents) {
        this.lastCommentingAgents = lastCommentingAgents;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public Date getPublicUpdatedAt() {
        return publicUpdatedAt;
    }

    public void setPublicUpdatedAt(Date publicUpdatedAt) {
        this.publicUpdatedAt = publicUpdatedAt;
    }

    public Long getRequesterId() {
        return requesterId;
    }

    public void setRequesterId(Long requesterId) {
        this.requesterId = requesterId;
    }

    public RequestStatus getStatus() {
        return status;
    }

    public void setStatus(RequestStatus status) {
        this.status = status;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
