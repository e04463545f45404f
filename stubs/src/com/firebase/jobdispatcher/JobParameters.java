// Stand-in for firebase-jobdispatcher's JobParameters (com.firebase:firebase-jobdispatcher is not served here): the job a JobService is asked to run.
package com.firebase.jobdispatcher;

public interface JobParameters {

    String getTag();
}
