// Stand-in for Fast Android Networking (not served here): a request's priority. Each request here
// runs on its own thread, so the priority orders nothing.
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
