package com.scrb.baselib.entity;

/**
 * Response of publishTalk.
 */
public class PublishTalk extends BaseBean<Object> {
}
