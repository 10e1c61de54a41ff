package sigmob;

public class Ad {
}
