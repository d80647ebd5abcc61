/*
 * Event reporting progress as a total count, a current position and a message; getProgress turns
 * the count pair into a percentage string.
 */
package com.solverel.common.entity.event;

public class ProgressEvent {


    public int count;
    public int current;
    public String message;

    public ProgressEvent(int count, int current, String message) {
        this.count = count;
        this.current = current;
        this.message = message;
    }
    public String getProgress(){
        // A zero count would make the float division below give Infinity or NaN, so it is reported
        // as complete.
        if(count==0)
            return "100%";
        // The cast to float avoids integer division: 3 of 8 gives 37.5, returned without a percent
        // sign, while current at or past count gives "100%".
        return current<count?String.valueOf((float) current/count*100):"100%";
    }

}
