// Stand-in for the Zendesk SDK (not served by any registry here): an identity proven by a token the app's server issued.
package zendesk.core;

public class JwtIdentity implements Identity {

    private final String jwtUserIdentifier;

    public JwtIdentity(String jwtUserIdentifier) {
        this.jwtUserIdentifier = jwtUserIdentifier;
    }

    public String getJwtUserIdentifier() {
        return jwtUserIdentifier;
    }
}
