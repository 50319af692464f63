// Stand-in for io.branch.referral.BranchError (Branch SDK 5.x, not served here).
package io.branch.referral;

public class BranchError {

    private final String message;

    BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
