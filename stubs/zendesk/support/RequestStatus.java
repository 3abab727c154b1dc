// Stand-in for the Zendesk SDK (not served by any registry here): the state of a ticket.
package zendesk.support;

public enum RequestStatus {
    New, Open, Pending, Hold, Solved, Closed
}
