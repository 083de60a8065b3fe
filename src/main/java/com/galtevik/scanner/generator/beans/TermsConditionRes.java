package com.galtevik.scanner.generator.beans;

/**
 * The consent service's answer to APIService.acceptTermsConditions. Nothing reads its fields: only
 * whether the call succeeded matters, so Gson fills nothing here.
 */
public class TermsConditionRes {
}
