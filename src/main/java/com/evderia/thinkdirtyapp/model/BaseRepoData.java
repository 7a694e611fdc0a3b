/*
 * Mutable holder that pairs a request state (in flight, success or error) with its data and an
 * error message. Subclasses fix the data type.
 */
package com.evderia.thinkdirtyapp.model;

public abstract class BaseRepoData<D> {
  public enum State {IN_FLIGHT, SUCCESS, ERROR};
  public State state;
  public D data;
  public String error;

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // Uses getClass rather than instanceof, so objects of two different subclasses are never
    // equal, even when their fields match.
    if (o == null || getClass() != o.getClass()) return false;

    BaseRepoData that = (BaseRepoData) o;

    if (error != null ? !error.equals(that.error) : that.error != null) return false;
    if (data != null ? !data.equals(that.data) : that.data != null) return false;
    return state == that.state;

  }

  @Override public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects hash alike. Null fields
    // count as 0.
    int result = error != null ? error.hashCode() : 0;
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (state != null ? state.hashCode() : 0);
    return result;
  }
}
