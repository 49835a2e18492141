package com.acme.scm.core.persistence;

/**
 * Marker interface shared by SCM entities.
 */
public interface BaseEntityForSCM {
}
